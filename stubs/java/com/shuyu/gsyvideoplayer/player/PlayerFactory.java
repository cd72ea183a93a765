package com.shuyu.gsyvideoplayer.player;

// Stand-in for GSYVideoPlayer's PlayerFactory. The stand-in player decodes nothing, so the chosen
// play manager is not used.
public class PlayerFactory {

    public static void setPlayManager(Class<?> playManager) {
    }
}
