package cyranex.media;

import java.net.URLEncoder;

public abstract class MediaPlayer {

	private static S2MediaPlayer s2Player = null;

	private static S3MediaPlayer s3Player = null;

	// pixel widths of the printable characters from ' ' (32) to 127
	private static final int[] pixels = { 7, 4, 7, 10, 11, 15, 14, 4, 6, 6, 7, 12, 4, 8, 4, 7, 11,
			7, 11, 11, 11, 11, 11, 11, 11, 11, 4, 4, 12, 12, 12, 11, 19, 15, 12, 14, 13, 13, 13, 14,
			14, 4, 10, 13, 11, 16, 14, 15, 13, 15, 14, 12, 14, 13, 15, 20, 16, 14, 14, 6, 7, 6, 9,
			12, 6, 11, 11, 11, 11, 11, 6, 11, 11, 4, 5, 10, 4, 16, 11, 11, 11, 11, 7, 9, 6, 11, 11,
			16, 12, 11, 11, 7, 4, 7, 11, 6 };

	// default encoding
	private String encoding = "UTF8";

	public static final MediaPlayer getPlayer(String agent) {
		if (agent != null) {
			// An agent containing "Cyranex/" whose character 27 positions after the start of that
			// text is '2' gets the S3 player. Any other agent, or null, gets the S2 player.
			int index = agent.indexOf("Cyranex/");
			if (index >= 0 && agent.length() > index + 27) {
				if (agent.substring(index + 27, index + 28).equals("2")) {
					if (s3Player == null) {
						s3Player = new S3MediaPlayer();
					}
					// There is only one instance per player type. Each call replaces its agent, so
					// earlier references see the newest agent.
					s3Player.setAgent(agent);
					return s3Player;
				}
			}
		}
		if (s2Player == null) {
			s2Player = new S2MediaPlayer();
		}
		s2Player.setAgent(agent);
		return s2Player;
	}

	public abstract String getName();

	abstract String getAgent();

	public abstract String[] getResolutions();

	public abstract String[] getVideoFormats();

	public abstract String[] getMusicFormats();

	/**
	 * Players are shared, so this changes the encoding for every later user of the same player.
	 */
	public final void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getResolution() {
		String[] resolutions = getResolutions();
		String agent = getAgent();
		if (agent != null) {
			String temp = agent;
			int index = agent.indexOf("TV Res");
			if (index > 0) {
				// Cut out "TV Res" up to the next ';', or to the end when there is none, so the TV
				// resolution itself is not matched. The first listed resolution found in the rest wins.
				int end = agent.indexOf(';', index);
				temp = agent.substring(0, index).concat(end < 0 ? "" : agent.substring(end));
			}
			for (int i = 0; i < resolutions.length; i++) {
				String resolution = resolutions[i];
				if (temp.indexOf(resolution) >= 0) {
					return resolution;
				}
			}
		}
		return null;
	}

	public String detectResolution() {
		// Kept when the agent is null or holds no resolution ended by ';'.
		String res = "720x480";
		String agent = getAgent();
		if (agent != null) {
			if (agent.indexOf("TV Res") >= 0) {
				String resolution = agent.substring(agent.indexOf("TV Res"));
				// Takes the text between "TV Res" and the next ';'. For example, "TV Res1280x720;"
				// gives "1280x720".
				if (resolution.indexOf(";") >= 0) {
					res = resolution.substring(6, resolution.indexOf(";"));
				}
			} else if (agent.indexOf("Res") >= 0) {
				String resolution = agent.substring(agent.indexOf("Res"));
				if (resolution.indexOf(";") >= 0) {
					res = resolution.substring(3, resolution.indexOf(";"));
				}
			}
		}
		return res;
	}

	public final String playVideo(String path, String title, int flag, int num) {
		StringBuffer p = new StringBuffer();
		// Produces "path|flag|num|title|", with only the path URL-encoded.
		p.append(encode(path)).append('|').append(flag).append('|').append(num).append('|').append(
				title).append('|');
		return p.toString();
	}

	public final String playMusic(String path, String title, int flag, int num) {
		// Titles ending in "pls" or "PLS" give an empty string instead of an entry.
		if (!title.endsWith("pls") && !title.endsWith("PLS")) {
			StringBuffer p = new StringBuffer();
			p.append(encode(path)).append('|').append(flag).append('|').append(num).append('|')
					.append(title).append('|');
			return p.toString();
		}
		return "";
	}

	public final String showPhoto(String path, int flag, int num) {

		StringBuffer p = new StringBuffer();
		// The title field is left empty and the path is added unencoded.
		p.append(flag).append('|').append(num).append("||").append(path).append('|');
		return p.toString();
	}

	public final String showPhoto(String path, String title, int flag, int num) {

		StringBuffer p = new StringBuffer();
		p.append(flag).append('|').append(num).append('|').append(encode(path)).append('|').append(
				title).append('|');
		return p.toString();
	}

	// cuts the title to fit into width pixels; other characters count as 20 pixels
	public static final String truncate(String title, int width, boolean bold) {
		// Titles of at most width/20 characters are returned unchanged, since the widest table entry
		// is 20 pixels.
		if (title != null && title.length() > width / 20) {
			char[] chars = title.toCharArray();
			int used = 0;
			int l = title.length();
			StringBuffer p = new StringBuffer(l);
			for (int i = 0; i < l; i++) {
				char c = chars[i];
				if (c < 32 || c > 127) {
					// Characters outside the table are skipped when they do not fit, so later ones
					// may still be added.
					if ((width - used) >= 20) {
						p.append(chars[i]);
						used += 20;
					}
				} else {
					int charWidth = pixels[c - 32];
					if (bold) {
						// Each non-space character gets one extra pixel, and each space gets two.
						charWidth += 2 - (c == ' ' ? 0 : 1);
					}
					if ((width - used) >= charWidth && used < width) {
						p.append(chars[i]);
						used += charWidth;
					} else {
						// The first table character that does not fit ends the result. For
						// example, "1111111" with width = 40 keeps "11111", because 5 × 7 = 35 and a
						// sixth would make 42.
						break;
					}
				}
			}
			return p.toString();
		}
		return title;
	}

	public static final String reverse(String text) {
		int l = text.length();
		StringBuffer buff = new StringBuffer(l);
		for (int i = l - 1; i >= 0; i--) {
			buff.append(text.charAt(i));
		}
		return buff.toString();
	}

	private final String encode(String source) {
		try {
			// URLEncoder writes spaces as '+', and these become "%20". A literal '+' is already
			// "%2B", so it is unaffected.
			return URLEncoder.encode(source, encoding).replaceAll("\\+", "\\%20");
		} catch (Exception e) {
			// An unsupported encoding name leaves the source unencoded.
			return source;
		}
	}
}
