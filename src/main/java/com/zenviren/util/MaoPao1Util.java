package com.zenviren.util;

import com.zenviren.entity.UserChatRoom;

import java.util.Comparator;

/**
 * Raw Comparator that orders UserChatRoom objects by getUserNumber in descending order, larger
 * first; both arguments must be UserChatRoom or the casts throw.
 */
public class MaoPao1Util implements Comparator{

	@Override
	public int compare(Object o1, Object o2) {
		/**
		 * 关于 o1和 o2 的包类型需要自己去对应更换，这里的升降序根据具体的值来定
		 * 注意：关于string类型的比较 可以获取他的ascll的码值来进行比较如：String s =  "111";
		 *                               s.getBytes()[0]  因为它的返回值是byte而byte是最小的整型
		 */
		Integer firstStatus = ((UserChatRoom) o1).getUserNumber();
		Integer secondStatus = ((UserChatRoom) o2).getUserNumber();
		// A null user number throws NullPointerException on unboxing.
		Integer dif = firstStatus - secondStatus;
		if (dif > 0) {
			return -1;
		} else if (dif < 0) {
			return 1;
		}
		return 0;
	}

}
