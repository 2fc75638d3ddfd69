/*
 * Pairs an int count with a list of IndexBean.DataBean.HotHouseBean items in nested DataBeanX; the
 * setter stores the given list reference, and count is not checked against the list size.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class BaseHouse {

    public static class DataBeanX {
        private int count;
        private List<IndexBean.DataBean.HotHouseBean> data;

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
    }
}
