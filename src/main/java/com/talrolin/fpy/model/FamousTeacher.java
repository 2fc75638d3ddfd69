package com.talrolin.fpy.model;

import java.util.List;

public class FamousTeacher {

    /**
     * Public fields: MReponse.getData converts through fastjson, which fills public fields or setters.
     */
    public static class DataBean {
        public List<ListBean> list;

        /**
         * 一位名师：头像、头衔、简介和讲课视频
         */
        public static class ListBean {
            public int id;
            public String name;
            public String avatar;
            public String title;
            public String intro;
            public String video;
            public int play_num;
        }
    }
}
