// Stand-in for the YY courseware package reader (com.yy.yycwpack), which no registry serves. The package format is not
// known here, so every package reports that its header cannot be read and has no video or paragraphs.
package com.yy.yycwpack;

import java.io.File;
import java.util.List;

public class YYCourewareCreator {

    public IYYCourseware createYYCourware(final String wareFile) {
        return new IYYCourseware() {
            @Override
            public int parsePak() {
                return -1;
            }

            @Override
            public String getLessonId() {
                return null;
            }

            @Override
            public String getName() {
                return wareFile == null ? null : new File(wareFile).getName();
            }

            @Override
            public String getWareLayout() {
                return null;
            }

            @Override
            public String getThumbFile() {
                return null;
            }

            @Override
            public int buildAllAttach(String attachPath) {
                return -1;
            }

            @Override
            public WareVideo getWareVideo() {
                return null;
            }

            @Override
            public List<WarePara> getWareParas() {
                return null;
            }
        };
    }
}
