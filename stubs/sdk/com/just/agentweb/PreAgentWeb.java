// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, not served on Maven Central): ready()
// puts the WebView into its parent, go(url) loads the page.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        agentWeb.ready();
        return this;
    }

    public AgentWeb go(String url) {
        return agentWeb.go(url);
    }
}
