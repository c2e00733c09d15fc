// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, not served on Maven Central): the
// app uses its choice of how links to other apps are opened (see AgentWeb.overrideUrl).
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
