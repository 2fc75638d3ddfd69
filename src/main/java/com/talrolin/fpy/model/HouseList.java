/*
 * Holds a count and two lists of the shared IndexBean.DataBean.HotHouseBean type.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class HouseList {

    /**
     * 房源列表：getScreenHouse/getRecommend 的列表在 data，getAutoHouse（心愿单匹配）的列表在 list
     */
    public static class DataBeanX {
        /**
         * count reads 0 when unset and is not tied to the size of either list.
         */
        private int count;
        private List<IndexBean.DataBean.HotHouseBean> data;
        /**
         * When only one of data and list is filled, the other stays null, so code reading either
         * one must null-check it.
         */
        private List<IndexBean.DataBean.HotHouseBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<IndexBean.DataBean.HotHouseBean> getData() {
            return data;
        }

        public void setData(List<IndexBean.DataBean.HotHouseBean> data) {
            this.data = data;
        }

        public List<IndexBean.DataBean.HotHouseBean> getList() {
            return list;
        }

        public void setList(List<IndexBean.DataBean.HotHouseBean> list) {
            this.list = list;
        }
    }
}
