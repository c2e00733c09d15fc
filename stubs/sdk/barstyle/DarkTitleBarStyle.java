// Stand-in for the TitleBar library's dark bar style (com.hjq.bar, served on JitPack only).
package barstyle;

import com.hjq.bar.style.LightBarStyle;

public class DarkTitleBarStyle extends LightBarStyle {
}
