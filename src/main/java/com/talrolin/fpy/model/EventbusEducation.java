/*
 * Both flags start false, and each setter touches only its own field, so one instance can carry a
 * school update, a time update, or both. A receiver should check each flag before reading the
 * fields that go with it.
 */
package com.talrolin.fpy.model;

/**
 * 教育经历选择结果：学校（refreshEducation）或在校年份（refreshTime）
 */
public class EventbusEducation {
    private boolean refreshEducation;
    private String school;
    /**
     * schoolId is a String, while EducationSchool.DataBean keeps id as an int, so passing a value
     * between them needs conversion.
     */
    private String schoolId;
    private boolean refreshTime;
    /**
     * Start and end times are separate strings, and nothing checks that the start comes before the
     * end.
     */
    private String schoolStartTime;
    private String schoolEndTime;

    public boolean isRefreshEducation() {
        return refreshEducation;
    }

    public void setRefreshEducation(boolean refreshEducation) {
        this.refreshEducation = refreshEducation;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public boolean isRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(boolean refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getSchoolStartTime() {
        return schoolStartTime;
    }

    public void setSchoolStartTime(String schoolStartTime) {
        this.schoolStartTime = schoolStartTime;
    }

    public String getSchoolEndTime() {
        return schoolEndTime;
    }

    public void setSchoolEndTime(String schoolEndTime) {
        this.schoolEndTime = schoolEndTime;
    }
}
