// Stand-in for a component of the Aliyun EMAS APM SDK (see com.aliyun.emas.apm.Apm): a marker class
// that ApmOptions is given.
package com.aliyun.emas.apm.remote.log;

public final class ApmRemoteLogComponent {}
