/*
 * Groups a list of UserChatRoomStaff under one String index label, which suits returning staff in
 * labelled buckets.
 */
package com.zenviren.entity.po;

import com.zenviren.entity.UserChatRoomStaff;

import java.util.List;

public class RoomStaffUserClass {

	private String index;
	/**
	 * The list starts null until it is set, so callers should check it before iterating.
	 */
	private List<UserChatRoomStaff> users;
	
	public String getIndex() {
		return index;
	}
	public void setIndex(String index) {
		this.index = index;
	}
	public List<UserChatRoomStaff> getUsers() {
		return users;
	}
	public void setUsers(List<UserChatRoomStaff> users) {
		this.users = users;
	}
}
