/*
 * Base for serializable entities: a string id plus who created and last updated the record and
 * when, held as plain fields with no checks of their own.
 */
package com.alveren.base.model;

import java.io.Serializable;
import java.util.Date;

public abstract class AbstractEntity implements Serializable {

    /**
     * HelpersTest expects EntityHelper.prevInsertWithId to fill this with 32 lowercase hex
     * characters.
     */
    private String id;
    private String createBy;
    /**
     * Dates are stored and returned as the same object, not copies, so changing one afterwards
     * changes the entity.
     */
    private Date createDate;
    private String updateBy;
    private Date updateDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}
