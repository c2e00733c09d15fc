package com.quatetix.playlet.provider;

public final class R {
    private R() {}
}
