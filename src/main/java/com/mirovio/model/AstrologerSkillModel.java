/*
 * Holds a list of skills, each an id paired with its text, next to a status string; all fields are
 * set and read through plain accessors with no checks.
 */
package com.mirovio.model;

import java.util.List;

public class AstrologerSkillModel {

    private String status;
    /**
     * null until set, which a reader must tell apart from an empty list.
     */
    private List<AstrologerSkillModelData> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AstrologerSkillModelData> getData() {
        return data;
    }

    public void setData(List<AstrologerSkillModelData> data) {
        this.data = data;
    }

    public static class AstrologerSkillModelData {

        private int id;
        private String skill;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }
    }
}
