/*
 * Tests MediaPlayer, whose static getPlayer maps a user agent string to a named player, and whose
 * instances build playback entries, read resolutions from the agent and fit titles to a pixel
 * width. getPlayer returns one shared instance per player type, and that instance answers from the
 * agent of the latest lookup. So each test fetches its player with its own agent before asking
 * anything, and a test that changes the encoding restores it afterwards.
 */
package cyranex.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MediaPlayerTest {

	// '2' stands 27 characters after the start of "Cyranex/"
	private static final String S3_AGENT = "Mozilla/5.0 (Cyranex/1.0; S3 Firmware 3.2; Res1280x720; TV Res1920x1080;)";

	/**
	 * Has only a plain Res part and no TV Res part.
	 */
	private static final String S2_AGENT = "Mozilla/5.0 (Cyranex/1.0; S2 Firmware 1.4; Res1024x768;)";

	@Test
	public void getPlayerPicksTheTypeAndSharesOneInstance() {
		MediaPlayer s3 = MediaPlayer.getPlayer(S3_AGENT);
		assertEquals("s3", s3.getName());
		assertEquals("s2", MediaPlayer.getPlayer(S2_AGENT).getName());
		// A null agent, a foreign agent or one without a model all fall back to s2.
		assertEquals("s2", MediaPlayer.getPlayer(null).getName());
		assertEquals("s2", MediaPlayer.getPlayer("Mozilla/5.0 (X11; Linux x86_64) Firefox/120.0").getName());
		assertEquals("s2", MediaPlayer.getPlayer("Cyranex/1.0").getName());
		// Without the Mozilla prefix the S3 model is still found, and the same object comes back,
		// now reading this newer agent.
		MediaPlayer again = MediaPlayer.getPlayer("Cyranex/1.0; S3 Firmware 3.2; TV Res640x480;");
		assertSame(s3, again);
		assertEquals("640x480", s3.detectResolution());
	}

	@Test
	public void playersTellWhatTheySupport() {
		MediaPlayer s2 = MediaPlayer.getPlayer(S2_AGENT);
		MediaPlayer s3 = MediaPlayer.getPlayer(S3_AGENT);
		// s2 lists no resolutions and s3 lists only 1280x720; s3's video formats cover all of
		// s2's, which lack wmv.
		assertEquals(0, s2.getResolutions().length);
		assertArrayEquals(new String[] { "1280x720" }, s3.getResolutions());
		assertFalse(Arrays.asList(s2.getVideoFormats()).contains("wmv"));
		assertTrue(Arrays.asList(s3.getVideoFormats()).containsAll(Arrays.asList(s2.getVideoFormats())));
		assertArrayEquals(s2.getMusicFormats(), s3.getMusicFormats());
	}

	@Test
	public void getResolutionIgnoresTheTvResPart() {
		assertEquals("1280x720", MediaPlayer.getPlayer(S3_AGENT).getResolution());
		// With only a TV Res part, getResolution finds nothing and returns null.
		assertNull(MediaPlayer.getPlayer("Mozilla/5.0 (Cyranex/1.0; S3 Firmware 3.2; TV Res1280x720;)")
				.getResolution());
		assertNull(MediaPlayer.getPlayer(null).getResolution());
	}

	@Test
	public void detectResolutionReadsTvResThenRes() {
		// The TV Res value wins over Res; with neither, 720x480 is the default.
		assertEquals("1920x1080", MediaPlayer.getPlayer(S3_AGENT).detectResolution());
		assertEquals("1024x768", MediaPlayer.getPlayer(S2_AGENT).detectResolution());
		assertEquals("720x480", MediaPlayer.getPlayer(null).detectResolution());
		// no resolution ended by ';' keeps the default
		assertEquals("720x480", MediaPlayer.getPlayer("Mozilla/5.0 (X11; Linux x86_64)").detectResolution());
		assertEquals("720x480", MediaPlayer.getPlayer("Mozilla/5.0 (Cyranex/1.0; S2 Res1024x768)").detectResolution());
		assertEquals("720x480", MediaPlayer.getPlayer("Mozilla/5.0 (Cyranex/1.0; S2 TV Res1024x768)").detectResolution());
	}

	@Test
	public void entriesEncodeThePath() {
		MediaPlayer player = MediaPlayer.getPlayer(S2_AGENT);
		// The path is URL encoded ('/' as %2F, space as %20, '+' as %2B) and comes first, then the
		// two numbers, then the title, each ended by '|'.
		assertEquals("%2Fa%20b%2Bc.mpg|1|2|My Movie|", player.playVideo("/a b+c.mpg", "My Movie", 1, 2));
		assertEquals("%2Fa%20b.mp3|0|3|Song|", player.playMusic("/a b.mp3", "Song", 0, 3));
		// Playlist files give an empty entry whatever the case of the .pls suffix.
		assertEquals("", player.playMusic("/a b.pls", "list.pls", 0, 3));
		assertEquals("", player.playMusic("/a b.PLS", "list.PLS", 0, 3));
		// Photo entries put the numbers first; the overload without a title leaves the path slot
		// empty and puts the raw path where the title goes.
		assertEquals("1|4|%2Fa%20b.jpg|Photo|", player.showPhoto("/a b.jpg", "Photo", 1, 4));
		assertEquals("1|4||/a b.jpg|", player.showPhoto("/a b.jpg", 1, 4));
	}

	@Test
	public void unsupportedEncodingLeavesThePathUnencoded() {
		MediaPlayer player = MediaPlayer.getPlayer(S2_AGENT);
		try {
			player.setEncoding("no-such-encoding");
			assertEquals("/a b.mpg|0|1|T|", player.playVideo("/a b.mpg", "T", 0, 1));
		} finally {
			// Restored because later tests get this same shared instance.
			player.setEncoding("UTF8");
		}
	}

	@Test
	public void truncateFitsTheTitleToTheWidth() {
		// a title of at most width/20 characters is kept whole, though a bold 'W' is 21 pixels
		assertEquals("W", MediaPlayer.truncate("W", 20, true));
		// '1' is 7 pixels, 8 in bold; a space is 7, 9 in bold
		assertEquals("111 1", MediaPlayer.truncate("111 111", 40, false));
		// Bold sums 8+8+8+9 = 33, and the next '1' would make 41.
		assertEquals("111 ", MediaPlayer.truncate("111 111", 40, true));
		// the sixth '1' does not fit, so the narrower 'i' after it is not added
		assertEquals("11111", MediaPlayer.truncate("111111i", 40, false));
		// the 20 pixel character does not fit and is skipped, the '1' after it still fits
		assertEquals("11111", MediaPlayer.truncate("1111\u00e91", 40, false));
	}

	@Test
	public void reverseReversesTheText() {
		// Reverses the string character by character.
		assertEquals("cba", MediaPlayer.reverse("abc"));
	}
}
