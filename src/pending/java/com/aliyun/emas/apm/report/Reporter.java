/*
 * Contract for sending report data asynchronously: report takes non-null data and returns a
 * non-null task of report data.
 */
package com.aliyun.emas.apm.report;

import org.jetbrains.annotations.NotNull;

import tasks.Task;

public interface Reporter {

    @NotNull
    Task<ReportData> report(@NotNull ReportData reportData);
}
