/*
 * Holds two independent boolean flags, isEditHouse and isEditVillage, both false until set, since
 * there is no constructor that takes them.
 */
package com.talrolin.fpy.model;

public class RemindEdit {
    private boolean isEditHouse;
    private boolean isEditVillage;

    public boolean isEditHouse() {
        return isEditHouse;
    }

    public void setEditHouse(boolean editHouse) {
        isEditHouse = editHouse;
    }

    public boolean isEditVillage() {
        return isEditVillage;
    }

    public void setEditVillage(boolean editVillage) {
        isEditVillage = editVillage;
    }
}
