/*
 * Holds a status string and a list of skill entries. Each entry has a skill name, an id, an active
 * flag and a local selection flag that starts out false.
 */
package com.mirovio.model;

import java.util.List;

public class SkillFilterModel {
    private String status;
    private List<SkillFilterModelData> data;

    public String getStatus() {
        return status;
    }

    public void setData(List<SkillFilterModelData> data) {
        this.data = data;
    }

    public List<SkillFilterModelData> getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public static class SkillFilterModelData {

        /**
         * Boxed Boolean read through getActive and written through setActive, so it is null until
         * set.
         */
        private Boolean isActive;
        private String skill;
        private int skillId;
        /**
         * A primitive boolean, so it is never null, unlike isActive. Only setSelected changes it
         * after construction.
         */
        private boolean isSelected;

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public Boolean getActive() {
            return isActive;
        }

        /**
         * Sets isSelected to false explicitly, which is also its default value. The other fields
         * keep their defaults: null, and 0 for skillId.
         */
        public SkillFilterModelData() {
            isSelected = false;
        }

        public int getSkillId() {
            return skillId;
        }

        public String getSkill() {
            return skill;
        }

        public void setActive(Boolean active) {
            isActive = active;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setSkillId(int skillId) {
            this.skillId = skillId;
        }
    }
}
