/*
 * Bundles three message summaries of one shared type: DataBean holds three MessageBean fields,
 * each with a message String, an itime String and an int unread count. The getters return the
 * stored objects, so a null field means that summary was never set.
 */
package com.talrolin.fpy.model;

public class MessageIndex {

    public static class DataBean {
        private MessageBean messageAgentUserHouse;
        private MessageBean messageUserHouse;
        private MessageBean messageUserSystem;

        public MessageBean getMessageAgentUserHouse() {
            return messageAgentUserHouse;
        }

        public void setMessageAgentUserHouse(MessageBean messageAgentUserHouse) {
            this.messageAgentUserHouse = messageAgentUserHouse;
        }

        public MessageBean getMessageUserHouse() {
            return messageUserHouse;
        }

        public void setMessageUserHouse(MessageBean messageUserHouse) {
            this.messageUserHouse = messageUserHouse;
        }

        public MessageBean getMessageUserSystem() {
            return messageUserSystem;
        }

        public void setMessageUserSystem(MessageBean messageUserSystem) {
            this.messageUserSystem = messageUserSystem;
        }

        /**
         * 三类消息（智能推荐、系统消息、客户选房）的最新一条和未读数
         */
        public static class MessageBean {
            /**
             * itime is a String, so ordering by it means parsing; plain string order matches only
             * if every value uses the same fixed-width format.
             */
            private String itime;
            private String message;
            /**
             * Defaults to 0, so an unset count and a true zero look the same; summing the three
             * summaries gives a total, e.g. 2 + 0 + 5 = 7.
             */
            private int notReadnum;

            public String getItime() {
                return itime;
            }

            public void setItime(String itime) {
                this.itime = itime;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getNotReadnum() {
                return notReadnum;
            }

            public void setNotReadnum(int notReadnum) {
                this.notReadnum = notReadnum;
            }
        }
    }
}
