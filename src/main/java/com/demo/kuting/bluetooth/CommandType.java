package com.demo.kuting.bluetooth;

/**
 * CommandType 指令类型
 */

public enum CommandType {

	// 绑定蓝牙指令
	BIND,
	// 解绑蓝牙指令
	UNBIND,
	// 请求蓝牙指令
	REQUEST_COMMAND,

	// 上升
	UP,
	// 下降
	DOWN,
	// 电量
	POWER,
	// 升降状态
	SHENG_JIANG_STATE,


	// 绑定蓝牙返回的指令
	RE_BIND_Y,
	/**
	 * Each request has a _Y and an _N reply; RE_POWER alone has a single reply.
	 */
	RE_BIND_N,

	// 解绑蓝牙返回的指令
	RE_UNBIND_Y,
	RE_UNBIND_N,

	// 请求蓝牙指令返回的指令

	RE_REQUEST_COMMAND_Y,
	RE_REQUEST_COMMAND_N,

	// 上升返回的指令
	RE_UP_Y,
	RE_UP_N,

	// 下降返回的指令
	RE_DOWN_Y,
	RE_DOWN_N,

	// 电量返回的指令
	RE_POWER,

	// 升降状态返回的指令
	RE_SHENG_JIANG_STATE_Y,
	RE_SHENG_JIANG_STATE_N,

	// 校验时间的指令
	CHECK_TIME_COMMAND,
	CHECK_TIME_Y,
	CHECK_TIME_N,

}
