// Stand-in for the YY courseware package reader (com.yy.yycwpack), which no registry serves: one courseware package.
package com.yy.yycwpack;

import java.util.List;

public interface IYYCourseware {

    /** 0 when the package header was read, negative otherwise. */
    int parsePak();

    String getLessonId();

    String getName();

    String getWareLayout();

    String getThumbFile();

    int buildAllAttach(String attachPath);

    WareVideo getWareVideo();

    List<WarePara> getWareParas();
}
