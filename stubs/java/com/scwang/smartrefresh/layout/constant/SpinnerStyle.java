// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: how a footer moves while
// the content is pulled. Translate: it follows the content. FixedBehind: it stays put behind the content (this
// stand-in's layout moves every footer as Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    FixedBehind
}
