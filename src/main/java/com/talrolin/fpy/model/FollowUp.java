/*
 * DataBeanX holds the data list, and each DataBean pairs an itime string with a remark string.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class FollowUp {

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * itime is text. Entries keep whatever order the list was given in, since nothing here
             * sorts them.
             */
            private String itime;
            private String remark;

            public String getItime() {
                return itime;
            }

            public void setItime(String itime) {
                this.itime = itime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
