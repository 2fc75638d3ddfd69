/*
 * Combines two things. The outer class keeps a msg and an int code that are reached only through
 * setters. The nested DataBeanX wraps a list of DataBean records, each an int id and a name.
 */
package com.talrolin.fpy.model;

import java.util.List;

/**
 * msg/code 为楼盘或商圈选择框选中的名称和 id（作为 EventBus 事件 post）
 */
public class Village {
    private String msg;
    /**
     * Stays 0 until setCode runs.
     */
    private int code;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * list is null until setList runs.
     */
    public static class DataBeanX {
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }

        public static class DataBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
