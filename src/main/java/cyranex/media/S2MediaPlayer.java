/*
 * Supplies the "s2" player's name, format lists and agent to MediaPlayer, whose resolution methods
 * read them; getPlayer keeps one shared instance and resets its agent on each call.
 */
package cyranex.media;

public class S2MediaPlayer extends MediaPlayer {

	private String agent;

	public final String getName() {
		return "s2";
	}

	/**
	 * Empty, so getResolution finds no match and returns null for this player.
	 */
	private final static String[] resolutions = new String[0];

	private final static String[] videoFormats = { "dat", "mpg", "mpe", "mpeg", "m1v", "m2v",
			"m4v", "vob", "avi", "divx", "xvid", "rmp4", "mov", "mp4", "vro", "m2p", "hnl", "asf" };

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
