// Stand-in for the ShareSDK sign-in callback (cn.sharesdk.framework.WeiboActionListener).
package cn.sharesdk.framework;

import java.util.HashMap;

public interface WeiboActionListener {

    void onComplete(AbstractWeibo weibo, int action, HashMap<String, Object> res);

    void onError(AbstractWeibo weibo, int action, Throwable t);

    void onCancel(AbstractWeibo weibo, int action);
}
