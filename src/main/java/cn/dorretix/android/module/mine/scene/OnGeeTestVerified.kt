package cn.dorretix.android.module.mine.scene

suspend fun ChangeOriginPhoneScene.onGeeTestVerified(
    geeTestV1AuthResId: String,
    geeTestValidate: String,
    geeTestSeccode: String,
    geeTestServerToken: String
) {
    // The verification result is ignored here.
}
