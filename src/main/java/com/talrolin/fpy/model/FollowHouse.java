/*
 * Wraps a list of IndexBean.DataBean.HotHouseBean entries. Any change to that shared type changes
 * the element shape here too.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class FollowHouse {

    public static class DataBean {
        private List<IndexBean.DataBean.HotHouseBean> list;

        public List<IndexBean.DataBean.HotHouseBean> getList() {
            return list;
        }

        public void setList(List<IndexBean.DataBean.HotHouseBean> list) {
            this.list = list;
        }
    }
}
