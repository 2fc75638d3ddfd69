/*
 * Holds one education record as a flat bean. DataBean pairs an int education_id with an
 * education_name and an int school_id with a school_name, and adds a major String plus
 * school_s_time and school_e_time ints. Ids and names are set separately, so nothing keeps a name
 * matched to its id.
 */
package com.talrolin.fpy.model;

public class MyEducation {

    public static class DataBean {
        private int education_id;
        private String education_name;
        private String major;
        /**
         * Plain ints with no unit or format defined here, so comparing school_s_time with
         * school_e_time only makes sense if both use the same scale; unset values read 0.
         */
        private int school_e_time;
        private int school_id;
        private String school_name;
        private int school_s_time;

        public int getEducation_id() {
            return education_id;
        }

        public void setEducation_id(int education_id) {
            this.education_id = education_id;
        }

        public String getEducation_name() {
            return education_name;
        }

        public void setEducation_name(String education_name) {
            this.education_name = education_name;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public int getSchool_e_time() {
            return school_e_time;
        }

        public void setSchool_e_time(int school_e_time) {
            this.school_e_time = school_e_time;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public int getSchool_s_time() {
            return school_s_time;
        }

        public void setSchool_s_time(int school_s_time) {
            this.school_s_time = school_s_time;
        }
    }
}
