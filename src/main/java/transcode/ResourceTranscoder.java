package transcode;

import app.transform.e_2;

import e3.j_2;

/**
 * 将一种资源类型转换为另一种资源类型。
 *
 * @param <Z> 该 transcoder 能处理的资源类型。
 * @param <R> 转换后的该资源类型。
 */
public interface ResourceTranscoder<Z, R> {
  /**
   * 转换 resource。
   *
   * @param toTranscode 需要转换的 resource。
   * @param options 配置选项。
   */
  j_2<R> transcode(j_2<Z> toTranscode, e_2 options);
}
