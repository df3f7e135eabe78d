// Stand-in for cn.jpush.android.api.TagAliasCallback (JPush push client).
// The push service is not available here; this is a plain stand-in.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
