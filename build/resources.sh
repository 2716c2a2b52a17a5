#!/usr/bin/env bash
# Unpacks the aar and apklib dependencies, puts their classes on the class path and makes R with aapt.
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/generated-sources/apklib
res=(-S src/main/res)
pkgs=()
for f in $t/aars/*.aar $t/aars/*.apklib; do
    d=${f%.*}
    [ -d "$d" ] || unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d $t/classes
    if [ -d "$d/src" ]; then
        cp -r "$d/src/." $t/generated-sources/apklib/
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
find $t/generated-sources/apklib \( -name 'PullToRefreshWebView*.java' -o -path '*/extras/*' \) -exec rm -rf {} +
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
