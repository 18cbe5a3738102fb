/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (the social sharing SDK is not served by
 * any registry): getPlatform(name) gives the share target of that name (one instance per name,
 * e.g. "Wechat", "WechatMoments", "QQ", "ShortMessage"); every completed share is kept in order and
 * can be read back with getShares().
 */
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<String, Platform>();
    private static final List<Share> shares = new ArrayList<Share>();

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            p = new Platform();
            platforms.put(name, p);
        }
        return p;
    }

    static synchronized void record(Platform.ShareParams params) {
        shares.add(new Share(params));
    }

    /** Every share handed to a platform so far, oldest first. */
    public static synchronized List<Share> getShares() {
        return new ArrayList<Share>(shares);
    }

    /** One share: what was shared. */
    public static class Share {
        public final Platform.ShareParams params;

        Share(Platform.ShareParams params) {
            this.params = params;
        }
    }
}
