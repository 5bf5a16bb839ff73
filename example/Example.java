import cyranex.media.MediaPlayer;

// Does what a calling server does: picks the player for the agent given and prints its entries.
public class Example {

	public static void main(String[] args) {
		MediaPlayer player = MediaPlayer.getPlayer(args[0]);
		System.out.println("player: " + player.getName());
		System.out.println("getResolution: " + player.getResolution());
		System.out.println("detectResolution: " + player.detectResolution());
		System.out.println("video: " + player.playVideo("/media/My Movie.mpg", "My Movie", 0, 1));
		System.out.println("music: " + player.playMusic("/media/My Song.mp3", "My Song", 0, 2));
		System.out.println("photo: " + player.showPhoto("/media/My Photo.jpg", "My Photo", 0, 3));
		System.out.println("truncate: " + MediaPlayer.truncate("A rather long title for the menu", 120, false));
	}
}
