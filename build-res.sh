#!/usr/bin/env bash
# Run by pom.xml at generate-sources, in target/: puts the unpacked AARs' classes into classes/,
# and has Debian's aapt write every R class and the resource apk that Robolectric loads.
set -e
base=$1; framework=$2
mkdir -p classes/com/android/tools generated-sources/r
res=""; pkgs="com.lannelio.woochat:app.main.chat:res:app.res:immersion"
for a in aars/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qqo "$d/classes.jar" -d classes; fi
  # The support library copies (for two SmartRefreshLayout parts) bring classes only.
  case "$d" in aars/com.android.support.*) continue ;; esac
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    # Debian's aapt knows <item type="id">, not the newer <id> tag.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" $res --extra-packages "$pkgs" -I "$framework" -F classes/app.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cyletix.android\n' \
  "$PWD/classes/app.apk" "$base/src/main/AndroidManifest.xml" > classes/com/android/tools/test_config.properties
