package app.mic.state;

/**
 * MicComponent starts in Disable and moves between Open, Close and Disable.
 */
public enum  MicState {
  None,

  /**
   * 打开
   */
  Open,

  /**
   * 关闭
   */
  Close,

  /**
   * 麦克风被禁用
   */
  Disable
}
