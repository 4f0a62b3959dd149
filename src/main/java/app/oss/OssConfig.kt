/*
 * Mutable holder for object-storage credentials, bucket, endpoint, token and status; every field
 * defaults to empty or zero.
 */
package app.oss

data class OssConfig(
    var accessKeyId: String = "",
    var accessKeySecret: String = "",
    var bucket: String = "",
    var endPoint: String = "",
    var expiration: String = "",
    var securityToken: String = "",
    var statusCode: Int = 0,
    var ossType: String = "",
    var customDomain:String = "",
) {
    companion object
}
