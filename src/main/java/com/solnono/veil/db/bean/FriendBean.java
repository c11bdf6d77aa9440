/*
 * Serializable pair of an expect type name and an id, compared by value.
 */
package com.solnono.veil.db.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class FriendBean implements Serializable {
    private String expectTypeName;
    private int    expectTypeId;

    public String getExpectTypeName() {
        return expectTypeName;
    }

    public void setExpectTypeName(String expectTypeName) {
        this.expectTypeName = expectTypeName;
    }

    public int getExpectTypeId() {
        return expectTypeId;
    }

    public void setExpectTypeId(int expectTypeId) {
        this.expectTypeId = expectTypeId;
    }

    /**
     * Two beans are equal when their ids match and their names are both null or equal; instanceof
     * also admits subclasses.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FriendBean)) {
            return false;
        }

        FriendBean tag = (FriendBean) obj;
        if (this.getExpectTypeId() != (tag.getExpectTypeId())) {
            return false;
        }

        return getExpectTypeName() != null ? getExpectTypeName().equals(tag.getExpectTypeName()) : tag.getExpectTypeName() == null;
    }

    /**
     * Consistent with equals: the name's hash (0 when null) times 31, plus the id. Example: a null
     * name with id 3 hashes to 3.
     */
    @Override
    public int hashCode() {
        int result = getExpectTypeName() != null ? getExpectTypeName().hashCode() : 0;
        result = 31 * result + getExpectTypeId();
        return result;
    }
}
