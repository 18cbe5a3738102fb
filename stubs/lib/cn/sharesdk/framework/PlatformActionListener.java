/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener (the social sharing SDK is
 * not served by any registry). A platform reports the outcome of an action (here: a share) to it.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    /** The action finished; res holds what the platform answered. */
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    /** The action failed with t. */
    void onError(Platform platform, int action, Throwable t);

    /** The user gave the action up. */
    void onCancel(Platform platform, int action);
}
