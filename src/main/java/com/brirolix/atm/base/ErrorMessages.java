/*
 * Holds a static lookup from integer result codes to the user-facing messages shown for them,
 * grouped by hundreds.
 */
package com.brirolix.atm.base;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
	/**
	 * Null until initErrorMessages runs, which TooboApplication.onCreate does; reading it earlier
	 * throws a NullPointerException.
	 */
	public static Map<Integer, String> errorMessages;

	public static void initErrorMessages() {
		// Each call replaces the map with a new one, so repeated calls leave the same contents.
		errorMessages = new HashMap<Integer, String>();
		errorMessages.put(101, "该手机号未注册");
		errorMessages.put(102, "该账户已被冻结");
		errorMessages.put(103, "验证码不正确或已超时");
		errorMessages.put(104, "令牌超期");
		errorMessages.put(105, "手机号已经绑定其他账号！");
		errorMessages.put(106, "手机号与绑定手机号不匹配！");
		errorMessages.put(177, "短信发送间隔为1分钟");
		errorMessages.put(178, "已超过短信发送次数！请1小时后再试！");
		errorMessages.put(179, "已超过短信发送次数！请明天再试！");
		errorMessages.put(180, "短信发送失败");
		errorMessages.put(201, "插播信息已存在！");
		errorMessages.put(202, "插播信息超过长度限制！");
		errorMessages.put(203, "不能重复提交审核不通过的内容！");
		errorMessages.put(301, "车主广告已存在！");
		errorMessages.put(302, "车主广告超过长度限制！");
		errorMessages.put(401, "提现金额小于100元！");
		errorMessages.put(402, "余额小于提现金额！");
		errorMessages.put(403, "本周已提现！");
		errorMessages.put(404, "请先绑定支付宝账号！");
		errorMessages.put(405, "只有星期五才能提现！");
		errorMessages.put(901, "参数不正确");
		errorMessages.put(999, "操作失败，请重试!");
	}
}
