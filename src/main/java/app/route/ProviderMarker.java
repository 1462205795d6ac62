package app.route;

// 按 key 获取的服务接口
public interface ProviderMarker {
}
