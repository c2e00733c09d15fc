package com.quatetix.report;

public final class R {
  private R() {}
}
