package tv.danmaku.ijk.media.exo2;

// Stand-in for GSYVideoPlayer's Exo2 play manager; only its class is named.
public class Exo2PlayerManager {
}
