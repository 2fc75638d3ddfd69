package com.talrolin.fpy.model;

import java.util.List;

public class FamousTeacher {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一位名师的课程视频
         */
        public static class ListBean {
            private int id;
            private String name;
            private String title;
            private String cover;
            private String video_url;
            private int play_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getVideo_url() {
                return video_url;
            }

            public int getPlay_num() {
                return play_num;
            }
        }
    }
}
