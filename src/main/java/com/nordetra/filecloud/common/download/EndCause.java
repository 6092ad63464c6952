package com.nordetra.filecloud.common.download;

/**
 * <p>任务结束的原因</p>
 */
public enum EndCause {
    // 正常结束
    COMPLETED,
    // 被取消
    CANCELED,
    // 中断
    STOP,
    // 错误
    ERROR,
    // 任务执行中
    TASK_EXECUTING
}
