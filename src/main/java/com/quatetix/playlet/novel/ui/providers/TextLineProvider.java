/*
 * Final subtype of the library's PageDrawer that adds no members.
 */
package com.quatetix.playlet.novel.ui.providers;

import com.quatetix.reader.readerlib.support.PageDrawer;

public final class TextLineProvider extends PageDrawer {
}
