// Stand-in for the TitleBar library's style type (com.hjq.bar, served on JitPack only).
package com.hjq.bar;

public interface ITitleBarStyle {
}
