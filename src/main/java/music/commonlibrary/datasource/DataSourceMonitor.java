package music.commonlibrary.datasource;

public class DataSourceMonitor {

}
