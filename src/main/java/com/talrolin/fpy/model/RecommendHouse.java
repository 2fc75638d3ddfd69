/*
 * Pairs a count with a list whose element type is IndexBean.DataBean.HotHouseBean, so this bean
 * shares its item shape with IndexBean.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class RecommendHouse {

    public static class DataBean {
        /**
         * Set separately from list and never checked against its size.
         */
        private int count;
        private List<IndexBean.DataBean.HotHouseBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<IndexBean.DataBean.HotHouseBean> getList() {
            return list;
        }

        public void setList(List<IndexBean.DataBean.HotHouseBean> list) {
            this.list = list;
        }
    }
}
