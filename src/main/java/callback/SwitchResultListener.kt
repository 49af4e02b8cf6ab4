package callback

/** What a CustomSwitch reports its changes to. */
interface SwitchResultListener
