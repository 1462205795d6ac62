// Stand-in for the ethanhua Skeleton library (com.ethanhua.skeleton), which no registry serves: a placeholder that
// can be shown over a list while it loads and hidden again.
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    void show();

    void hide();
}
