/*
 * Gives the "s3" player, chosen by getPlayer, its name, a longer video format list and one
 * resolution, plus the agent that MediaPlayer's resolution methods parse.
 */
package cyranex.media;

public class S3MediaPlayer extends MediaPlayer {

	private String agent;

	public final String getName() {
		return "s3";
	}

	/**
	 * getResolution returns this only when the agent, with its "TV Res" part cut out, contains it.
	 */
	private final static String[] resolutions = { "1280x720" };

	private final static String[] videoFormats = { "dat", "mpg", "mpe", "mpeg", "m1v", "m2v",
			"m4v", "vob", "avi", "divx", "xvid", "rmp4", "mov", "mp4", "vro", "m2p", "hnl", "wmv",
			"asf", "dvr-ms", "ts", "m2t", "trp" };

	private final static String[] musicFormats = { "mp1", "mp2", "mp3", "ogg", "wav", "aac", "wma",
			"pls", "m4a", "ac3", "mpa", "asf" };

	public String[] getResolutions() {
		return resolutions;
	}

	public String[] getVideoFormats() {
		return videoFormats;
	}

	public String[] getMusicFormats() {
		return musicFormats;
	}

	String getAgent() {
		return agent;
	}

	void setAgent(String agent) {
		this.agent = agent;
	}
}
