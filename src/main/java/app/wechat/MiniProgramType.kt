package app.wechat

/**
 * Which build of the WeChat mini program is opened or shared: 0 is the release build and 2 the
 * trial (preview) build, the values WXLaunchMiniProgram and WXMiniProgramObject expect. The debug
 * screen switches it for the whole process.
 */
object MiniProgramType {

    @JvmField
    var type: Int = 0
}
